/*
 * One course part inside LessonDetailsClazz.Ret.course, with video, preview, pdf and length all as
 * strings.
 */
package com.eldedor.medical.entitys.lesson;

public class LessonDetailsEntity  {

    public String title;
    public String video;
    public String preview;
    public String id;
    public String videoId;
    public String pdf;
    public String video_length;
}
