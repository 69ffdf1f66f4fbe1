/*
 * Two callbacks: one delivers a NewsDetailsClazz, the other a plain String.
 */
package com.eldedor.medical.interfaces.discover;

import com.eldedor.medical.entitys.me.NewsDetailsClazz;

public interface NewsDetailsInterface {
    void newsDetailsSuccess(NewsDetailsClazz newsDetailsClazz);

    void newsDetailsFailture(String s);
}
