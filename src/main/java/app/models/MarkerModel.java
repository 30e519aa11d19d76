/*
 * Declares no members, so it differs from EmptyBase only by type.
 */
package app.models;

public final class MarkerModel extends EmptyBase {}
