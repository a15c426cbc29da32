/*
 * Holds one tab's paging state: the rows loaded so far, the offset to ask for next and whether
 * more pages remain. hasMore starts true, so a group never loaded is fetched when first selected.
 * The request callbacks update offset and hasMore from each response and fill the entity list in
 * place.
 */
package com.elrara.apps.babyeat.doublelist;

import com.elrara.apps.babyeat.brief.BriefEntity;

import java.util.ArrayList;
import java.util.List;

public class DoublieGroup
{
    private List<BriefEntity> entities;
    private String id;
    private int offset;
    private boolean hasMore;
    private String title;
    
    public DoublieGroup(String id, String title) {
        hasMore = true;
        entities = new ArrayList<BriefEntity>();
        this.id = id;
        this.title = title;
    }
    
    public int getOffset() {
        return offset;
    }
    
    public boolean getHasMore() {
        return hasMore;
    }
    
    public List<BriefEntity> getEntities() {
        return entities;
    }
    
    public String getTitle() {
        return title;
    }
    
    public String getId() {
        return id;
    }
    
    public void setOffset(int offset) {
        this.offset = offset;
    }
    
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
