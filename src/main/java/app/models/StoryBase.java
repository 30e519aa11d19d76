/*
 * Declares no members. Story and StoryView extend it as their common supertype.
 */
package app.models;

public class StoryBase {}
