package com.eldedor.medical.interfaces.discover.doctor;

public interface ICustomerUpdateInterface {
    /**
     * Passes only the int position, not a full entity.
     */
    void customerUpdateSuceess(int position);
}
