/*
 * Section list item for the adapter library, built either as a header row with a title or as a row
 * wrapping one PointsLog.
 */
package com.zenleno.app.model;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.zenleno.app.entity.config.PointsLog;

public class PointsLogSectionEntity extends SectionEntity<PointsLog> {

    public PointsLogSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PointsLogSectionEntity(PointsLog pointsLog) {
        super(pointsLog);
    }

}
