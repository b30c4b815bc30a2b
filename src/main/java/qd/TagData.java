package qd;

import java.util.List;

import app.codec.IdCodec;
import app.model.Actor;
import app.model.Gender;

/**
 * A tag of the ranking pages as its cache row keeps it: its name, its ids joined by commas, and the
 * gender and scope it is for. It is the tag it was saved from, read back.
 */
public class TagData extends Actor {
    public TagData(String tagName, String tagId, String gender, String scope) {
        this(tagName, IdCodec.splitIds(tagId), Gender.fromValue(gender), scope);
    }

    private TagData(String tagName, List<String> ids, Gender gender, String scope) {
        super(ids.isEmpty() ? "" : ids.get(0), tagName, ids, gender != null ? gender : Gender.NO_GENDER, new Scope(scope));
    }
}
