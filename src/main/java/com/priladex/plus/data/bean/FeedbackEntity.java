/*
 * Maps one feedback row into the LiteOrm table named feedback, keyed by feedbackId.
 */
package com.priladex.plus.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

@Table("feedback")
public class FeedbackEntity implements Serializable {
    /**
     * With BY_MYSELF the key is not generated, so feedbackId must be set before saving, and rows
     * with equal ids share one record.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    public String feedbackId;
    public String content;
    public String create_time;
    public String update_time;
    public boolean isShowRedPoint;
}
