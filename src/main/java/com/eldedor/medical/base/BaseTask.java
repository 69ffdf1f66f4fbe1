/*
 * Base for typed network tasks: it holds a shared Gson instance and three HTTP helper fields, each
 * null until a subclass assigns it. It also has a helper that turns a JSON string into a BaseJson.
 */
package com.eldedor.medical.base;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.eldedor.medical.Task.MyHttpUtil;
import com.eldedor.medical.Task.MyHttpUtilStr;
import com.eldedor.medical.Task.WeiYiHttpUtil;

/*
异步任务处理基类
 */
public abstract class BaseTask<T extends BaseJson> {

    protected Gson gson=new Gson();

    public  MyHttpUtil myHttpUtils =null;//http请求工具
    public  MyHttpUtilStr myHttpUtilStr=null;

    public WeiYiHttpUtil weiYiHttpUtil =null;

    // base解析

    /**
     * 根据json串、class(继承自base)快速gson构建成{@link BaseJson}
     * @param json
     * @param clazz
     * @return
     */
    public  BaseJson fromJson(String json, Class<BaseJson> clazz){
        BaseJson jsonObj=null;
        try {
            JsonParser jsonParser=new JsonParser();
            JsonElement jsonElement=jsonParser.parse(json);
            // Any parse or mapping exception is printed and null is returned, so callers must
            // check the result for null.
            jsonObj =  gson.fromJson(jsonElement, clazz);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObj;
    }
}
