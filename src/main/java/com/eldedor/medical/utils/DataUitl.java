/*
 * Holds app-wide state in static fields: the signed-in user's profile, the live-course and author
 * details being shown, payment settings, assorted refresh flags, and two drug carts. Screens write
 * and read these fields directly, so values persist for the life of the process and are shared by
 * every caller. The carts work in two stages. addDrags and removeDrags edit a temporary map keyed
 * by the drug ID as a string, chooseOK copies those entries into the confirmed cart, and
 * chooseCancel discards the temporary one.
 */
package com.eldedor.medical.utils;

import com.eldedor.medical.discover.doctor.ylianhospital.entity.DragsEntity;
import com.eldedor.medical.entitys.home.CMEInfoClazz;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataUitl {
    public static boolean is_live=true;//默认直播
    /*user*/
    public static String userId="";            //用户id
    public static String user_money="";        //用户余额
    public static String user_name ="";        //用户名
    public static String user_mobile="";       //用户电话
    public static String user_position="";     //点赞的位置
    public static String user_headImg="";      //用户头像
    public static String user_nickName="";      //用户昵称
    public static String user_inviteCode="";
    public static String user_isPass="";      //1：审核通过  其他：审核不通过
    public static boolean user_isNewInformation=false;//true：更新资料   false：审核中/审核不通过
    /**
     * Neither of these lists has an initializer, so both are null until a caller assigns them.
     */
    public static List<HashMap<String,String>> apply_list;
    public static List<CMEInfoClazz.Area> area_list;
    /*直播详情数据*/
    public static String live_details_date="";        //时间
    public static String live_details_title="";       //标题
    public static String live_details_status="";      //状态
    public static String live_details_logo="";        //logo
    public static String live_details_count_status="";//开始：9：00-12：00  结束...
    public static String live_details_share_content="";//分享文本
    public static boolean live_details_isSignUp=false;//是否已经报名
    /*作者数据*/
    public static String authorImg="";                //头像
    public static String authorName="";               //名字
    public static String authorHospital="";
    public static String authorTitle="";
    public static String authorposition="";
    public static String authorId="";
    public static String authorDescribe="";            //简介
    //top点击标记->置顶
    public static boolean is_CME_line=true;
    public static boolean is_opreate=false;//认证or修改信息操作成功
    public static boolean is_refresh_lesson_details=false;//直播课程详情页是否需要刷新
    public static String share_content="";
    public static boolean is_can_refresh_topic=false;//是否可以刷新话题

    public static boolean is_refresh_onresume=true;//进入app是否刷新，默认是true

    /**
     * Created empty here, unlike the two lists above, so callers can put into it without first
     * assigning a map.
     */
    public static Map<String,String> area_map=new HashMap<>();

    public static String doctorProve_status="";
    public static String doctorProve_pic="";
    public static String weiyiToken = "";
    public static String weiyiUid = "";
    public static String weiyiAccessToken = "";
    public static String weiyiRefreshToken = "";
    //1表示认证成功 2表示认证中  3表示认证失败  4表示未认证
    public static String weiyiRZStatus = "3";
    public static String alipartner = "";
    public static String alikey = "";
    public static String alinotify_url = "";
    public static String ali_selleremail = "";
    public static String aliservice = "";
    //若从商品详情界面进入支付界面，请将非空字符串赋值给此值，普通支付无需赋值
    public static String common_str = "";
    //1表示普通支付
    public static int common_type = 1;
    public static int typeWeizhifu = 0;
    public static boolean isLiving = false;//判断是否在直播间内
    public static String liveID = "";//获取当前正在直播的ID，切换时判断是否当前直播ID
    public static String liveTitle = "";//报名直播的标题
    public static String liveTime = "";//报名直播的开始时间(秒)
    public static String wxout_trade_no = "";//微信支付

    public static List<Integer> mListDrawable = new ArrayList<>();

    public static String dragDitchTitle = "";//药品目录名称
    public static String dragDitchId = "";//药品目录ID



    /**
     * Takes one unit off the temporary cart entry for this drug. A quantity of 3 becomes 2, while
     * an entry at quantity 1, or a null entry, is removed outright. An ID that is not in the cart
     * is ignored.
     */
    public static void removeDrags(int drugId) {
        // 临时购物车以 addDrags 存入的字符串药品ID为键
        String key = "" + drugId;
        if (!hash_yl_temp_drags.containsKey(key))
            return;
        DragsEntity dragsEntity = hash_yl_temp_drags.get(key);
        if (dragsEntity != null && dragsEntity.quantity > 1) {
            dragsEntity.quantity--;
        } else {
            hash_yl_temp_drags.remove(key);
        }
    }

    /**
     * Stores the entry under the decimal string of the ID, so 15 becomes "15", and replaces any
     * entry already held for that drug.
     */
    public static void addDrags(DragsEntity dragsEntity, int drugId) {
        hash_yl_temp_drags.put(drugId + "", dragsEntity);
    }

    //清除临时购物车
    public static void chooseCancel() {
        CommonUtil.getInstance().isClearMap(hash_yl_temp_drags);
    }
    //我挑选好药品，点击确定按钮
    public static void chooseOK() {
        // Map.put replaces on equal keys, so a drug already in the confirmed cart takes the
        // temporary entry's object instead of adding to its quantity.
        for (String drugId : hash_yl_temp_drags.keySet()) {
            DataUitl.hash_yl_drags.put(drugId, hash_yl_temp_drags.get(drugId));
        }
        CommonUtil.getInstance().isClearMap(hash_yl_temp_drags);
    }


    //正式的购物车
    public static Map<String, DragsEntity> hash_yl_drags = new HashMap<>();
    //临时的购物车
    public static Map<String, DragsEntity> hash_yl_temp_drags = new HashMap<>();
}
