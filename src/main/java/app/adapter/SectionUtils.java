package app.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;

public final class SectionUtils {

    // Header items use type -99, regular section items -100
    public static int getSectionItemType(SectionEntity item) {
        return item.isHeader() ? SectionEntity.HEADER_TYPE : SectionEntity.NORMAL_TYPE;
    }

}
