package com.eldedor.medical.discover.doctor.ylianhospital.entity;

import java.util.List;

/**
 * One page of chat history: data.start and data.more carry the paging state, and each list entry
 * holds an id, kind, timestamp, sender, receiver and a content block.
 */
public class YLChatRoomClazz extends BaseYLJson {
    public RootData data;

    public class RootData{
        public int start;//起始位置
        public int more;//是否还有更多
        public List<RootListData> list;
        public class RootListData{
            public long id;//消息id
            public DataContent content;//消息内容
            public String objectName;//消息类型指令
            public long timestamp;//时间戳
            public String toUserId;//发送给的对象
            public String fromUserId;//来自的对象
            public class DataContent{
                public String content;//文本消息
                public String imageUri;//图片消息地址，跟文本互斥
                /**
                 * Nested prescription block that holds only the prescription number, transNo.
                 */
                public Prescription prescription;
                public class Prescription{
                    public String transNo;//处方单号
                }
            }
        }

    }
}
