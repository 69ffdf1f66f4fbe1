/*
 * Response holder whose ret lists CircleMyCommentEntity items, one per comment.
 */
package com.eldedor.medical.entitys.home.circle;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class CircleMyCommentClazz  extends BaseJson{

    public List<CircleMyCommentEntity> ret;
}
