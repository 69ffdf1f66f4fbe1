/*
 * Declares an ARouter provider contract whose single method takes an integer score.
 */
package com.eldedor.medical.arouter;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ScoreService extends IProvider {
    void ToastScore(int score);
}
