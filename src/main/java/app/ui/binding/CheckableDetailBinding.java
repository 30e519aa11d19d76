/*
 * Holds direct references to the views of one screen: a root RelativeLayout, two check boxes, a
 * toolbar with back button and title, eight row containers each paired with a divider view, and
 * two icons. Callers pass the views to the constructor and then read the public final fields, so
 * no further view-tree search is needed; getRoot hands the root to code that works with any
 * ViewBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once, so pointing at a different inflated view tree needs a new
 * instance.
 */
public final class CheckableDetailBinding implements ViewBinding {

    @NonNull public final RelativeLayout root;
    @NonNull public final CheckBox primaryCheckBox;
    @NonNull public final CheckBox secondaryCheckBox;
    @NonNull public final LinearLayout toolbar;
    @NonNull public final ImageButton backButton;
    @NonNull public final TextView titleText;
    /**
     * Rows and dividers come in matched pairs numbered one to eight. The dividers are typed as
     * plain View, so only View methods, such as changing visibility, can be called on them without
     * a cast.
     */
    @NonNull public final LinearLayout row1;
    @NonNull public final View row1Divider;
    @NonNull public final LinearLayout row2;
    @NonNull public final View row2Divider;
    @NonNull public final LinearLayout row3;
    @NonNull public final View row3Divider;
    @NonNull public final LinearLayout row4;
    @NonNull public final View row4Divider;
    @NonNull public final LinearLayout row5;
    @NonNull public final View row5Divider;
    @NonNull public final LinearLayout row6;
    @NonNull public final View row6Divider;
    @NonNull public final LinearLayout row7;
    @NonNull public final View row7Divider;
    @NonNull public final LinearLayout row8;
    @NonNull public final View row8Divider;
    @NonNull public final ImageView leadingIcon;
    @NonNull public final ImageView trailingIcon;

    /**
     * Copies each argument into the field of the same name without checking it. The NonNull
     * annotations are lint hints only, so a null passed here stays null until a caller uses that
     * field. The arguments are positional and many share a type, so swapping two LinearLayout or
     * View arguments still compiles but wires the wrong rows.
     */
    public CheckableDetailBinding(
            @NonNull RelativeLayout root,
            @NonNull CheckBox primaryCheckBox,
            @NonNull CheckBox secondaryCheckBox,
            @NonNull LinearLayout toolbar,
            @NonNull ImageButton backButton,
            @NonNull TextView titleText,
            @NonNull LinearLayout row1,
            @NonNull View row1Divider,
            @NonNull LinearLayout row2,
            @NonNull View row2Divider,
            @NonNull LinearLayout row3,
            @NonNull View row3Divider,
            @NonNull LinearLayout row4,
            @NonNull View row4Divider,
            @NonNull LinearLayout row5,
            @NonNull View row5Divider,
            @NonNull LinearLayout row6,
            @NonNull View row6Divider,
            @NonNull LinearLayout row7,
            @NonNull View row7Divider,
            @NonNull LinearLayout row8,
            @NonNull View row8Divider,
            @NonNull ImageView leadingIcon,
            @NonNull ImageView trailingIcon) {
        this.root = root;
        this.primaryCheckBox = primaryCheckBox;
        this.secondaryCheckBox = secondaryCheckBox;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.titleText = titleText;
        this.row1 = row1;
        this.row1Divider = row1Divider;
        this.row2 = row2;
        this.row2Divider = row2Divider;
        this.row3 = row3;
        this.row3Divider = row3Divider;
        this.row4 = row4;
        this.row4Divider = row4Divider;
        this.row5 = row5;
        this.row5Divider = row5Divider;
        this.row6 = row6;
        this.row6Divider = row6Divider;
        this.row7 = row7;
        this.row7Divider = row7Divider;
        this.row8 = row8;
        this.row8Divider = row8Divider;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
    }

    /**
     * Returns the same RelativeLayout given as root, typed as View to meet the ViewBinding
     * contract.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
