// Stand-in for SectionParameters of SectionedRecyclerViewAdapter (io.github.luizgrp), written from the app's callers.
package io.github.luizgrp.sectionedrecyclerviewadapter;

/**
 * The layout resource ids of a section. The item layout is always given; a header or footer
 * layout left at 0 means the section has no header or footer row.
 */
public class SectionParameters {
    final int itemResourceId;
    final int headerResourceId;
    final int footerResourceId;

    private SectionParameters(Builder builder) {
        this.itemResourceId = builder.itemResourceId;
        this.headerResourceId = builder.headerResourceId;
        this.footerResourceId = builder.footerResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * This builder takes only item, header and footer layout ids, while the library's builder also
     * takes loading, failed and empty layout ids.
     */
    public static class Builder {
        private int itemResourceId;
        private int headerResourceId;
        private int footerResourceId;

        private Builder() {
        }

        public Builder itemResourceId(int itemResourceId) {
            this.itemResourceId = itemResourceId;
            return this;
        }

        public Builder headerResourceId(int headerResourceId) {
            this.headerResourceId = headerResourceId;
            return this;
        }

        public Builder footerResourceId(int footerResourceId) {
            this.footerResourceId = footerResourceId;
            return this;
        }

        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
