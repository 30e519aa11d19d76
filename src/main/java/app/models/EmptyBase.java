/*
 * Declares no members. MarkerModel and StoryHighlight extend it as their common supertype.
 */
package app.models;

public class EmptyBase {}
