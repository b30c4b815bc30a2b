package j.drama.play.jowosdk.entity;

import java.util.ArrayList;
import java.util.List;

// One page of a list request: its items, the total count and whether a next page exists.
public class PageResult<T> {
    private List<T> list = new ArrayList<>();
    private int totalCount;
    private boolean hasNext;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }
}
