/*
 * Keeps chat drafts in a map loaded from DraftDao when the store is built, and writes each change
 * through to the DAO. Lookups and saves both build their key with buildDraftKey, so they agree on
 * the key for a user. A null user id gives no key, so reads return null and saves do nothing.
 */
package com.qualeto.android.goddess.model.cache;

import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Maps;
import com.qualeto.android.goddess.model.dao.DraftDao;
import com.qualeto.android.goddess.model.entity.Draft;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DraftStore extends BaseCache {

    private static final Logger logger = LoggerFactory.getLogger(DraftStore.class);

    private DraftDao draftDao;

    private Map<String, Draft> drafts = Maps.newHashMap();

    public DraftStore(SQLiteDatabase db) {
        draftDao = new DraftDao(db);
        // Replaces the empty map from the field initializer with the stored drafts.
        drafts = draftDao.getDrafts();
    }

    public String getDraftContent(String userId) {
        return getContent2(buildDraftKey("chat_", userId));
    }

    /**
     * Keeps the unsent text of the chat with this user under the key getDraftContent reads.
     */
    public void saveDraftContent(String userId, String content) {
        String key = buildDraftKey("chat_", userId);
        if (key != null) {
            Draft draft = new Draft();
            draft.setId(key);
            draft.setContent(content);
            drafts.put(key, draft);
            draftDao.saveDraft(key, content);
        }
    }

    private String getContent2(String key) {
        return key != null && drafts.get(key) != null ? drafts.get(key).getContent() : null;
    }

    /**
     * For userId 42 and prefix chat_ the key is chat_42.
     */
    private String buildDraftKey(String prefix, String userId) {
        return userId == null ? null : prefix + userId;
    }
}
