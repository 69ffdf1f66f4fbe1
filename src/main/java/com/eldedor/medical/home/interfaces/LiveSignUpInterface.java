/*
 * Callback carrying a live sign-up result plus two boolean flags.
 */
package com.eldedor.medical.home.interfaces;

import com.eldedor.medical.entitys.home.SignUpDownClazz;

public interface LiveSignUpInterface {

    public void liveSignUp(SignUpDownClazz downClazz, boolean signSuccess, boolean isVipFree);

}
