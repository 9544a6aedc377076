package com.zalrivik.transhookup.transd.proto;

/**
 * Login credentials kept by AuthenManager: the email (or phone) and the password's MD5 digest.
 */
public class AuthToken {
    private final String email;
    private final String pwd;

    public AuthToken(String email, String pwd) {
        this.email = email;
        this.pwd = pwd;
    }

    public String getEmail() {
        return email;
    }

    public String getPwd() {
        return pwd;
    }
}
