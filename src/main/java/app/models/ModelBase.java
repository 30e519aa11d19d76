/*
 * Declares no fields or methods and serves only as a named type.
 */
package app.models;

public class ModelBase {
}
