/*
 * Mutable holder pairing a mail string with a passw string, which are read and replaced through
 * getters and setters. Neither value is checked, so null is accepted, and toString keeps Object's
 * form without either field.
 */
package com.evrovan.media.odomamedia.ui.registration;

import androidx.annotation.NonNull;

public class EmailPasswPair {
    private String mail;
    private String passw;

    public EmailPasswPair(String mail, String passw) {
        this.mail = mail;
        this.passw = passw;
    }

    public String getMail() {
        return mail;
    }

    public String getPassw() {
        return passw;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setPassw(String passw) {
        this.passw = passw;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }
}
