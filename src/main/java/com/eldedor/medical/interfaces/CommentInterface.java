/*
 * Two-method callback: one receives a boolean, the other a String message.
 */
package com.eldedor.medical.interfaces;

public interface CommentInterface {
    void CommentSuccess(boolean result);
    void CommentFailture(String result);
}
