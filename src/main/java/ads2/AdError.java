package ads2;

public class AdError implements ErrorInfo {

    /// <FIELDS> ///

    /* The error category for this error */
    private Enum _errorCategory;

    /* The human-friendly description of the error */
    public String _description;

    /* Optional: The additional parameters provided to support this error (like: Placementname, etc.) */
    public Object[] _errorArguments;

    /// <METHODS> ///

    public AdError(Enum<?> errorCategory, String description, Object... errorArguments) {
        this._errorCategory = errorCategory;
        this._description = description;
        // The arguments array is stored as passed and is not copied here.
        this._errorArguments = errorArguments;
    }

    public Enum<?> getErrorCategory() {
        return this._errorCategory;
    }

    public String getDescription() {
        return this._description;
    }

    public Object[] getErrorArguments() {
        return this._errorArguments;
    }

    /**
     * The base class reports code -1 and a null domain. GmaError overrides only getDomain.
     */
    public int getCode() {
        return -1;
    }

    public String getDomain() {
        return null;
    }

}
