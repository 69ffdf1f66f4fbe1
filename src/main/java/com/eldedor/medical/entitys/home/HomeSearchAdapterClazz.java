/*
 * Flat holder of ten strings, not a BaseJson; it has every field of HomeSearchClazz's Information
 * and Meeting, and all of Course's except num and shareNum.
 */
package com.eldedor.medical.entitys.home;

public class HomeSearchAdapterClazz{


          public String pic;
          public String content;
          public String title;
          public String author;
          public String type;
          public String video;
          public String id;
          public String vnum;
          public String price;
          public String video_long;

}
