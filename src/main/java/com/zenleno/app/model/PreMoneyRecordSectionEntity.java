/*
 * Section list item for the adapter library, built either as a header row with a title or as a row
 * wrapping one PreMoneyRecord.
 */
package com.zenleno.app.model;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.zenleno.app.bean.PreMoneyRecord;

public class PreMoneyRecordSectionEntity extends SectionEntity<PreMoneyRecord> {

    public PreMoneyRecordSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PreMoneyRecordSectionEntity(PreMoneyRecord moneyLog) {
        super(moneyLog);
    }
}
