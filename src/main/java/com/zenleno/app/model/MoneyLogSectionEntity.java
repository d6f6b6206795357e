/*
 * Section list item for the adapter library, built either as a header row with a title or as a row
 * wrapping one MoneyLog.
 */
package com.zenleno.app.model;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.zenleno.app.entity.MoneyLog;

public class MoneyLogSectionEntity extends SectionEntity<MoneyLog> {

    public MoneyLogSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MoneyLogSectionEntity(MoneyLog moneyLog) {
        super(moneyLog);
    }

}
