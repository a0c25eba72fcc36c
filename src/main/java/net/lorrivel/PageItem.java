/*
 * Holds five optional strings and an int page count under field ids 1 to 6, and moves them between
 * a field-tagged binary Protocol stream and a JSONObject. Both writers emit the fields in id
 * order, skipping null strings but always writing pages, as 0 if never assigned. Both readers set
 * only the fields found in the input and mark pagesSet when pages arrives. PageList2 reads and
 * writes each list element through these methods, and isSameAs compares all six fields in id
 * order.
 */
package net.lorrivel;

import org.json.JSONObject;

public class PageItem implements JsonStreamable {

    /**
     * Each key constant here sits beside the next field, not its own, so match keys to fields by
     * the id passed as the third argument: url 1, title 2, author 3, summary 4, pages 5, content
     * 6.
     */
    private String url;
    private static final StructDesc structDesc = new StructDesc("");

    // Field type codes: 8 = int, 11 = string
    private String title;
    public static final FieldDescriptor urlKey = new FieldDescriptor("CF45369E5C2CAE674AC3180AD41DED07", (byte) 11, (short)1, SecretKeyHolder.getInstance());

    private String author;
    public static final FieldDescriptor titleKey = new FieldDescriptor("26F7739765553EFD5814AEF3607424EB", (byte) 11, (short)2, SecretKeyHolder.getInstance());

    private String summary;
    public static final FieldDescriptor authorKey = new FieldDescriptor("603CBFC9F3E9BF5E11008E7271674159", (byte) 11, (short)3, SecretKeyHolder.getInstance());

    private int pages;
    public static final FieldDescriptor summaryKey = new FieldDescriptor("6002FF174C38490B3D6483722CC62B61", (byte) 11, (short)4, SecretKeyHolder.getInstance());

    private String content;
    /**
     * One-element flag set by setPages and by both readers when pages is assigned. Neither the
     * writers nor isSameAs consult it.
     */
    private boolean[] pagesSet = new boolean[1];

    public PageItem() {
        super();
    }

    public static final FieldDescriptor pagesKey = new FieldDescriptor("43691974091C013CF00EF9716C3F1F1F", (byte) 8, (short)5, SecretKeyHolder.getInstance());
    public static final FieldDescriptor contentKey = new FieldDescriptor("C755C27DB72DB8FC7C513221F20A40DD", (byte) 11, (short)6, SecretKeyHolder.getInstance());

    public boolean hasContent() {
        return content != null;
    }

    public boolean hasSummary() {
        return summary != null;
    }

    @Override
    public void writeBinary(Protocol oprot) throws SerializationException {
        reset();
        oprot.writeStructBegin(structDesc);
        if (url != null) {
            oprot.writeFieldBegin(PageItem.urlKey);
            oprot.writeString(url);
            oprot.writeFieldEnd();
        }
        if (title != null) {
            oprot.writeFieldBegin(PageItem.titleKey);
            oprot.writeString(title);
            oprot.writeFieldEnd();
        }
        if (author != null) {
            oprot.writeFieldBegin(PageItem.authorKey);
            oprot.writeString(author);
            oprot.writeFieldEnd();
        }
        if (summary != null) {
            oprot.writeFieldBegin(PageItem.summaryKey);
            oprot.writeString(summary);
            oprot.writeFieldEnd();
        }
        // pages has no null state, so it is written on every call, for example as 0 on a freshly
        // constructed item.
        oprot.writeFieldBegin(PageItem.pagesKey);
        oprot.writeI32(pages);
        oprot.writeFieldEnd();
        if (content != null) {
            oprot.writeFieldBegin(PageItem.contentKey);
            oprot.writeString(content);
            oprot.writeFieldEnd();
        }
        // The stop marker ends this item's fields. Inside a PageList2 the next item's struct
        // follows it directly.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void writeJson(JSONObject jsonObject) throws SerializationException {
        reset();
        try {
            if (url != null) {
                jsonObject.put(urlKey.getName(), url);
            }
            if (title != null) {
                jsonObject.put(PageItem.titleKey.getName(), title);
            }
            if (author != null) {
                jsonObject.put(authorKey.getName(), author);
            }
            if (summary != null) {
                jsonObject.put(summaryKey.getName(), summary);
            }
            // pages is put without a presence check, so every JSON object produced carries the
            // pages key.
            jsonObject.put(pagesKey.getName(), pages);
            if (content != null) {
                jsonObject.put(contentKey.getName(), content);
            }
        } catch (Exception e) {
            // JSON library errors are rethrown as SerializationException.
            throw new SerializationException(e);
        }
    }

    public boolean hasUrl() {
        return url != null;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof PageItem ? isSameAs((PageItem)obj) : false;
    }

    public String getAuthor() {
        return author;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, which keeps hashing consistent with equals in hashed
        // collections.
        return 0;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasTitle() {
        return title != null;
    }

    public boolean hasAuthor() {
        return author != null;
    }

    public int getPages() {
        return pages;
    }

    public String getUrl() {
        return url;
    }

    public void setPages(int _pages) {
        // Assigning through here also raises pagesSet, matching what the readers do.
        pages = _pages;
        setPagesSet(true);
    }

    @Override
    public void readBinary(Protocol iprot) throws SerializationException {
        iprot.readStructBegin();
        // Reading continues until a type-0 field arrives. Dispatch is by id, so fields may come in
        // any order.
        for (;;) {
            FieldDescriptor _field = iprot.readFieldBegin();
            if (_field.type == 0) {
                break;
            }
            switch (_field.id) {
            case 1: // '\001'
                // A string field under a non-string type is passed to ProtocolUtil.skip, and the
                // field keeps its previous value.
                if (_field.type == 11) {
                    url = iprot.readString();
                } else {
                    ProtocolUtil.skip(iprot, _field.type);
                }
                break;

            case 2: // '\002'
                if (_field.type == 11) {
                    title = iprot.readString();
                } else {
                    ProtocolUtil.skip(iprot, _field.type);
                }
                break;

            case 3: // '\003'
                if (_field.type == 11) {
                    author = iprot.readString();
                } else {
                    ProtocolUtil.skip(iprot, _field.type);
                }
                break;

            case 4: // '\004'
                if (_field.type == 11) {
                    summary = iprot.readString();
                } else {
                    ProtocolUtil.skip(iprot, _field.type);
                }
                break;

            case 5: // '\005'
                // Only type 8 is taken as pages. For example, id 5 sent as type 11 is skipped,
                // pages keeps its value and pagesSet is not touched.
                if (_field.type == 8) {
                    pages = iprot.readI32();
                    setPagesSet(true);
                } else {
                    ProtocolUtil.skip(iprot, _field.type);
                }
                break;

            case 6: // '\006'
                if (_field.type == 11) {
                    content = iprot.readString();
                } else {
                    ProtocolUtil.skip(iprot, _field.type);
                }
                break;

            default:
                // Ids outside 1 to 6 are passed to ProtocolUtil.skip, which lets a stream carry
                // extra fields this type does not store.
                ProtocolUtil.skip(iprot, _field.type);
                break;
            }
            iprot.readFieldEnd();
        }

        iprot.readStructEnd();
        reset();
    }

    @Override
    public void readJson(JSONObject jsonObject) throws SerializationException {
        // Nothing is cleared before reading, so keys missing from the object leave the current
        // values in place.
        reset();
        try {
            if (jsonObject.has(urlKey.getName())) {
                url = jsonObject.optString(urlKey.getName());
            }
            if (jsonObject.has(PageItem.titleKey.getName())) {
                title = jsonObject.optString(PageItem.titleKey.getName());
            }
            if (jsonObject.has(authorKey.getName())) {
                author = jsonObject.optString(authorKey.getName());
            }
            if (jsonObject.has(summaryKey.getName())) {
                summary = jsonObject.optString(summaryKey.getName());
            }
            if (jsonObject.has(pagesKey.getName())) {
                // optInt returns 0 when the value cannot be read as a number, and the flag is
                // still raised in that case.
                pages = jsonObject.optInt(pagesKey.getName());
                setPagesSet(true);
            }
            if (jsonObject.has(contentKey.getName())) {
                // If jsonObject itself is null, the first has() call fails and the failure reaches
                // the caller as SerializationException.
                content = jsonObject.optString(contentKey.getName());
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    public void setPagesSet(boolean value) {
        pagesSet[0] = value;
    }

    public boolean isSameAs(PageItem _o) {
        boolean bIsSame = false;
    block:
        {
            // For each string, presence is compared first. A null url on one side and "x" on the
            // other make the items unequal before any value is compared.
            if (_o != null) {
                boolean thisHas = hasUrl();
                boolean otherHas = _o.hasUrl();
                if (thisHas != otherHas)
                    break block;
                if (thisHas) {
                    if (otherHas && !url.equals(_o.url))
                        break block;
                }
                thisHas = hasTitle();
                otherHas = _o.hasTitle();
                if (thisHas != otherHas)
                    break block;
                if (thisHas) {
                    if (otherHas && !title.equals(_o.title))
                        break block;
                }
                thisHas = hasAuthor();
                otherHas = _o.hasAuthor();
                if (thisHas != otherHas)
                    break block;
                if (thisHas) {
                    if (otherHas && !author.equals(_o.author))
                        break block;
                }
                thisHas = hasSummary();
                otherHas = _o.hasSummary();
                if (thisHas != otherHas)
                    break block;
                if (thisHas) {
                    if (otherHas && !summary.equals(_o.summary))
                        break block;
                }
                // pages is compared directly without checking pagesSet, so an unset 0 and an
                // explicitly set 0 count as equal.
                if (pages != _o.pages)
                    break block;
                thisHas = hasContent();
                otherHas = _o.hasContent();
                if (thisHas != otherHas)
                    break block;
                if (thisHas) {
                    if (otherHas && !content.equals(_o.content))
                        break block;
                }
                bIsSame = true;
            }
        }
        return bIsSame;
    }

    public String getContent() {
        return content;
    }

    public void reset() {
    }
}
