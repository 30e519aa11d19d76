/*
 * Declares no members, so it differs from its base class only by type.
 */
package app.models;

import com.evrovan.media.odomamedia.models.ChatBasisklasse;

public final class ChatPrivate extends ChatBasisklasse {}
