package com.eldedor.medical.interfaces.discover.doctor;

public interface ICustomerUpdateInterface {
    /**
     * Passes only the int customer level, not a full entity.
     */
    void customerUpdateSuceess(int customerLevel);
}
