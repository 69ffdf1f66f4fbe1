/*
 * Passes learn_coin and wisdom as two plain strings in one call rather than wrapped in a bean.
 */
package com.eldedor.medical.interfaces.me;

/** 个人中心的智慧和学习币 */

public interface CoinWisdomInterface {
    void CoinWisdomSuccess(String learn_coin, String wisdom);
}
