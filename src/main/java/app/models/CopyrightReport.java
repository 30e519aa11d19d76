package app.models;

import androidx.annotation.NonNull;

public final class CopyrightReport {

    /**
     * These five fields are the filer's contact and signature details. They are declared apart
     * from the report fields below, but the same constructor sets both groups.
     */
    private String fullLegalName;
    private String fullAddress;
    private String phoneNumber;
    private String primaryEmail;
    private String digitalSignature;

    private String issueID;
    private String reportID;
    private String reportType;
    private String explanationIncludingProof;
    private String nameOfCopyrightOwner;
    private String nameOfTrademarkOwner;
    private String reporterUserID;

    public CopyrightReport() {
    }

    /**
     * The parameter order differs from the field declaration order. issueID comes first, then the
     * owner names and contact details interleaved with the explanation, and reportType, reportID
     * and reporterUserID come last. All twelve parameters are Strings, so a positional mix-up
     * compiles without error; check each argument against this list.
     */
    public CopyrightReport(String issueID, String nameOfCopyrightOwner, String fullLegalName, String phoneNumber, String primaryEmail, String fullAddress, String digitalSignature, String explanationIncludingProof, String nameOfTrademarkOwner, String reportType, String reportID, String reporterUserID) {
        this.issueID = issueID;
        this.reportID = reportID;
        this.reportType = reportType;
        this.reporterUserID = reporterUserID;
        this.nameOfCopyrightOwner = nameOfCopyrightOwner;
        this.nameOfTrademarkOwner = nameOfTrademarkOwner;
        this.fullLegalName = fullLegalName;
        this.phoneNumber = phoneNumber;
        this.primaryEmail = primaryEmail;
        this.fullAddress = fullAddress;
        this.digitalSignature = digitalSignature;
        this.explanationIncludingProof = explanationIncludingProof;
    }

    public String getDigitalSignature() {
        return digitalSignature;
    }

    public String getExplanationIncludingProof() {
        return explanationIncludingProof;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getFullLegalName() {
        return fullLegalName;
    }

    public String getIssueID() {
        return issueID;
    }

    public String getNameOfCopyrightOwner() {
        return nameOfCopyrightOwner;
    }

    public String getNameOfTrademarkOwner() {
        return nameOfTrademarkOwner;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPrimaryEmail() {
        return primaryEmail;
    }

    public String getReportID() {
        return reportID;
    }

    public String getReportType() {
        return reportType;
    }

    public String getReporterUserID() {
        return reporterUserID;
    }

    public void setDigitalSignature(String digitalSignature) {
        this.digitalSignature = digitalSignature;
    }

    public void setExplanationIncludingProof(String explanationIncludingProof) {
        this.explanationIncludingProof = explanationIncludingProof;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setFullLegalName(String fullLegalName) {
        this.fullLegalName = fullLegalName;
    }

    public void setIssueID(String issueID) {
        this.issueID = issueID;
    }

    public void setNameOfCopyrightOwner(String nameOfCopyrightOwner) {
        this.nameOfCopyrightOwner = nameOfCopyrightOwner;
    }

    public void setNameOfTrademarkOwner(String nameOfTrademarkOwner) {
        this.nameOfTrademarkOwner = nameOfTrademarkOwner;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPrimaryEmail(String primaryEmail) {
        this.primaryEmail = primaryEmail;
    }

    public void setReportID(String reportID) {
        this.reportID = reportID;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setReporterUserID(String reporterUserID) {
        this.reporterUserID = reporterUserID;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the fields in declaration order, contact block first, each separated by a comma
        // and a space. String concatenation turns any unset field into the word null. For example,
        // if only fullLegalName is set to "A", the result starts "A, null, null". The output
        // contains all contact details verbatim.
        return fullLegalName + ", " + fullAddress + ", "+phoneNumber+", "+primaryEmail+", "+digitalSignature+", "+issueID+", "+reportID+", "+reportType+", "+explanationIncludingProof+", "+nameOfCopyrightOwner+", "+nameOfTrademarkOwner+", "+reporterUserID;
    }
}
