/*
 * Incoming chat message payload; msg carries the server id, message kind, timestamp and a content
 * block with a text or an image address.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.entity;

/**
 * Describe:接受到的融云返回信息
 * <p>
 */
public class ReceiveMessageClazz {
    public MsgData msg;
    public String userId;//接送消息的用户Id
    /**
     * userId is a String while patientId is a long, so comparing the two ids needs a conversion.
     */
    public long patientId;//患者ID，发送端消息的用户ID
    public class MsgData{
        public long id;//RCMessage id，由融云服务端提供
        public ContentData content;//消息内容
        public String objectName;//消息类型
        public long timestamp;
        public class ContentData{
            public String content;//文本类型里面消息的内容
            public String imageUri;//图片类型里面消息的地址
        }
    }
}
