/*
 * Two callbacks: one delivers a CommonClazz from this package, the other a String error.
 */
package com.eldedor.medical.interfaces.discover.doctor;

public interface ICommonInterface {
    void commonSuccess(CommonClazz commonClazz);
      void commonFaliture(String error);
}
