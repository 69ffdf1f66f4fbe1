/*
 * Reports a boolean through validateUserInfoSuccess, or an error message string through
 * validateUserInfoFailture.
 */
package com.eldedor.medical.interfaces.me;

public interface ValidateUserInfo {
    void  validateUserInfoSuccess(boolean response);
    void validateUserInfoFailture(String badMessage);
}
