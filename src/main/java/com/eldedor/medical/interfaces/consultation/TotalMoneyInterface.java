/*
 * Single callback carrying two values together: an int money value and a boolean pay flag.
 */
package com.eldedor.medical.interfaces.consultation;

public interface TotalMoneyInterface {
    public void totalMoneySuccess(int money, boolean pay);
}
