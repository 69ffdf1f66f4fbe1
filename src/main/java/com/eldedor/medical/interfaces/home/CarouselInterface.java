/*
 * Callback that hands implementers a CarouselPictureClazz; they must also implement whatever
 * BaseInterface declares.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.base.BaseInterface;
import com.eldedor.medical.entitys.home.CarouselPictureClazz;

public interface CarouselInterface extends BaseInterface {
    public void CarouselSuccess(CarouselPictureClazz clazz);
}
