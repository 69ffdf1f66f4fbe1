/*
 * Two callbacks: one delivers a NIM SDK LoginInfo, the other an int code.
 */
package com.eldedor.medical.interfaces.discover.doctor;

import com.netease.nimlib.sdk.auth.LoginInfo;

public interface NIMLoginInterface {
    void loginSuccess(LoginInfo info);
    void loginFaliture(int code);
}
