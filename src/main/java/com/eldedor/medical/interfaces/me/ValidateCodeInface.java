/*
 * Reports a boolean through ValidateCodeSuccess, or an error message string through
 * ValidateCodeFaliture.
 */
package com.eldedor.medical.interfaces.me;

public interface ValidateCodeInface {
    void ValidateCodeSuccess(boolean response);
    void ValidateCodeFaliture(String badMessage);
}
