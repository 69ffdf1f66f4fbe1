/*
 * Reply for a doctor card QR code. data gives the image address, an expiry timestamp, a separate
 * expire value, and a QRDoctor block with name, section, hospital and title.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.entity;

/**
 * Describe:医生名片二维码
 * <p>
 */
public class YLQRCodeClazz extends BaseYLJson {
    public ylQRCodeEntity data;

    public class ylQRCodeEntity{
        public String url;//二维码图片地址
        public long expireDate;//过期时间时间戳
        public QRDoctor doctor;
        public long expire;
    }
    public class QRDoctor{
        public String name;//医生姓名
        public String sectionTitle;//科室
        public String hospitalTitle;//所在医院
        public String titleName;//职称
    }
}
