package app.moderation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;

import app.models.CopyrightReport;

import java.util.ArrayList;
import java.util.Objects;

public final class LegalIssueAdapter extends RecyclerView.Adapter {
    public BaseActivity activity;
    /**
     * The adapter keeps the reference it was given, so the caller's list and this field are the
     * same object. Changes to it need a notify call before the rows redraw.
     */
    public ArrayList<CopyrightReport> entries;

    /**
     * Caches the row's views so binding does not repeat findViewById. All ids come from the
     * item_reportentry_legalissue layout.
     */
    public final class LegalIssueViewHolder extends RecyclerView.ViewHolder {
        public TextView addressView;
        public TextView emailView;
        public TextView explanationView;
        public TextView fullNameView;
        public TextView issueIdView;
        public TextView nameOfOwnerView;
        public TextView phoneView;
        public TextView reportIdView;
        public TextView reportTypeView;
        public TextView signatureView;
        public View deleteButton;
        public View viewReportedButton;
        public View viewUserButton;

        public LegalIssueViewHolder(@NonNull View view) {
            super(view);
            this.deleteButton = view.findViewById(R.id.delete);
            this.viewUserButton = view.findViewById(R.id.viewUser);
            this.viewReportedButton = view.findViewById(R.id.viewReportedIssue);

            // Each cast assumes the id names a TextView in the inflated layout; any other view
            // type throws ClassCastException here.
            this.fullNameView = (TextView) view.findViewById(R.id.fullname);
            this.addressView = (TextView) view.findViewById(R.id.address);
            this.phoneView = (TextView) view.findViewById(R.id.phone);
            this.emailView = (TextView) view.findViewById(R.id.email);
            this.signatureView = (TextView) view.findViewById(R.id.signature);
            this.issueIdView = (TextView) view.findViewById(R.id.issueID);
            this.reportIdView = (TextView) view.findViewById(R.id.reportID);
            this.reportTypeView = (TextView) view.findViewById(R.id.reportType);
            this.explanationView = (TextView) view.findViewById(R.id.explanation);
            this.nameOfOwnerView = (TextView) view.findViewById(R.id.nameOfOwner);
        }
    }

    public LegalIssueAdapter(BaseActivity baseActivity, ArrayList<CopyrightReport> arrayList) {
        this.activity = baseActivity;
        this.entries = arrayList;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while still
        // applying the parent's layout params.
        return new LegalIssueViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_reportentry_legalissue, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates LegalIssueViewHolder.
        LegalIssueViewHolder legalIssueViewHolder = (LegalIssueViewHolder) viewHolder;
        final CopyrightReport entry = entries.get(i);
        Objects.toString(entry);
        // Listeners are replaced on every bind because holders are recycled. A listener left over
        // from an earlier bind would act on a different entry.
        legalIssueViewHolder.viewUserButton.setOnClickListener(new OpenReporterProfileClick(this, entry));
        legalIssueViewHolder.fullNameView.setText(entry.getFullLegalName());
        legalIssueViewHolder.addressView.setText(entry.getFullAddress());
        legalIssueViewHolder.phoneView.setText(entry.getPhoneNumber());
        legalIssueViewHolder.emailView.setText(entry.getPrimaryEmail());
        legalIssueViewHolder.signatureView.setText(entry.getDigitalSignature());
        legalIssueViewHolder.issueIdView.setText(entry.getIssueID());
        legalIssueViewHolder.reportIdView.setText(entry.getReportID());
        legalIssueViewHolder.reportTypeView.setText(entry.getReportType());
        legalIssueViewHolder.explanationView.setText(entry.getExplanationIncludingProof());
        // The copy listeners get the holder rather than the text, so they read whatever the view
        // shows at the moment of the press.
        legalIssueViewHolder.explanationView.setOnLongClickListener(new CopyMessageLongClick(this, legalIssueViewHolder));
        legalIssueViewHolder.reportIdView.setOnLongClickListener(new CopyTitleLongClick(this, legalIssueViewHolder));
        legalIssueViewHolder.issueIdView.setOnLongClickListener(new CopyDateLongClick(this, legalIssueViewHolder));
        legalIssueViewHolder.signatureView.setOnLongClickListener(new CopyNameLongClick(this, legalIssueViewHolder));
        legalIssueViewHolder.emailView.setOnLongClickListener(new CopyIdLongClick(this, legalIssueViewHolder));
        legalIssueViewHolder.fullNameView.setOnLongClickListener(new CopyFullNameLongClickListener(this, legalIssueViewHolder));
        legalIssueViewHolder.addressView.setOnLongClickListener(new CopyAddressLongClickListener(this, legalIssueViewHolder));
        legalIssueViewHolder.phoneView.setOnLongClickListener(new CopyPhoneLongClickListener(this, legalIssueViewHolder));
        // The two owner names are joined with no separator; for example "A" and "B" display as
        // "AB".
        legalIssueViewHolder.nameOfOwnerView.setText(entry.getNameOfCopyrightOwner() + entry.getNameOfTrademarkOwner());
        // The moderator flag is read only when binding, so rows already on screen keep their
        // button state until they are rebound.
        if (Home.isModerator) {
            legalIssueViewHolder.deleteButton.setVisibility(View.VISIBLE);
            // The delete listener captures position i as it was at this bind.
            legalIssueViewHolder.deleteButton.setOnClickListener(new DeleteReportClick(this, entry, i));
        } else {
            // INVISIBLE keeps the button's space, so rows lay out the same for moderators and
            // other users.
            legalIssueViewHolder.deleteButton.setVisibility(View.INVISIBLE);
        }
        legalIssueViewHolder.viewReportedButton.setOnClickListener(new ReportActionClick(this, entry));
    }

    @Override
    public final int getItemCount() {
        // The row count is the current size of the shared entries list.
        return this.entries.size();
    }
}
