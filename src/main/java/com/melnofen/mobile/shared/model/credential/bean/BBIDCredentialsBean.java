/*
 * Copies the email, names and password out of a native credentials object into plain Java fields,
 * which the getters then return.
 */
package com.melnofen.mobile.shared.model.credential.bean;

import com.melnofen.mobile.shared.model.credential.BBIDCredentials;

/**
 * Java-side copy of the native {@link BBIDCredentials} of a login or register response.
 */
public class BBIDCredentialsBean {

    private String email;
    private String firstName;
    private String lastName;
    private String password;

    /**
     * A null or isNull() source leaves every field null.
     */
    public BBIDCredentialsBean(BBIDCredentials credentials) {
        // Each getter is read once here, so later changes to the native object are not seen, and
        // the bean can still be read after that object is gone.
        if (credentials != null && !credentials.isNull()) {
            this.email = credentials.GetEmail();
            this.firstName = credentials.GetFirstName();
            this.lastName = credentials.GetLastName();
            this.password = credentials.GetPassword();
        }
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPassword() {
        return password;
    }
}
