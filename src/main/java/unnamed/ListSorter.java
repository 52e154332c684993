/*
 * Sorts media entries, folders and playlists in place by a SortMode and SortOrder and returns the
 * same list. Each public sort method builds an anonymous Comparator that picks a field comparator
 * for the mode through the package-private pass-through methods. It uses that comparator as is for
 * DESC and negated for any other order. The field comparators put nulls last and larger values
 * first, and, unless the store supplies a custom order, compare normalized names in reversed
 * order. Folders and playlists first apply fixed rules, using pinned ids read from
 * App.pinnedStore, before the mode is consulted.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;

public class ListSorter {
    // Ids -4, -3 and -2 mark fixed entries that are always ordered by id
    private static boolean isSpecialPosition(FolderItem folderItem) {
        if (folderItem.getId() != -4L &&
                folderItem.getId() != -3L &&
                folderItem.getId() != -2L) {
            return false;
        }
        return true;
    }
    /**
     * Builds the key for every name comparison: null or empty gives "", otherwise the string is
     * trimmed, stripped of no-break spaces when it starts with one, passed through
     * StringNormalizer.removeAccent and lowercased with the default locale.
     */
    private static String normalizeName(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String trim = str.trim();
        if (trim.startsWith("\u00a0")) {
            trim = trim.replace("\u00a0", "");
        }
        return StringNormalizer.removeAccent(trim).toLowerCase();
    }

    /**
     * Orders playlists by track count, more first: 5 tracks against 3 gives -1. A null playlist
     * sorts after any non-null one, and two nulls are equal; the other field comparators below
     * place nulls the same way.
     */
    private static int compareItemChildCount(Playlist mediaItemImpl1, Playlist mediaItemImpl2) {
        if (mediaItemImpl1 == null && mediaItemImpl2 == null) {
            return 0;
        }
        if (mediaItemImpl1 == null && mediaItemImpl2 != null) {
            return 1;
        }
        if (mediaItemImpl2 == null && mediaItemImpl1 != null) {
            return -1;
        }
        return mediaItemImpl1.getTracks().size() < mediaItemImpl2.getTracks().size() ? 1 : mediaItemImpl1.getTracks().size() > mediaItemImpl2.getTracks().size() ? -1 : 0;
    }

    /**
     * Compares entries by getSize(), larger first; sortEntries uses it for SORTBY_SIZE.
     */
    private static int compareEntryChildCount(MediaItem mediaItem, MediaItem mediaItem2) {
        if (mediaItem == null && mediaItem2 == null) {
            return 0;
        }
        if (mediaItem == null && mediaItem2 != null) {
            return 1;
        }
        if (mediaItem2 == null && mediaItem != null) {
            return -1;
        }
        return mediaItem.getSize() < mediaItem2.getSize() ? 1 : mediaItem.getSize() > mediaItem2.getSize() ? -1 : 0;
    }

    /**
     * Compares folders by getSize(), larger first; sortFolders uses it for SORTBY_SIZE.
     */
    private static int compareFolderDate(FolderItem fileInfo, FolderItem fileInfo2) {
        if (fileInfo == null && fileInfo2 == null) {
            return 0;
        }
        if (fileInfo == null && fileInfo2 != null) {
            return 1;
        }
        if (fileInfo2 == null && fileInfo != null) {
            return -1;
        }
        return fileInfo.getSize() < fileInfo2.getSize() ? 1 : fileInfo.getSize() > fileInfo2.getSize() ? -1 : 0;
    }

    /**
     * Negates the comparison of normalized titles, so names run Z to A before any order flip:
     * "apple" against "banana" gives -(-1) = 1, putting banana first.
     */
    private static int compareItemNames(Playlist mediaItemImpl1, Playlist mediaItemImpl2) {
        if (mediaItemImpl1 == null && mediaItemImpl2 == null) {
            return 0;
        }
        if (mediaItemImpl1 == null && mediaItemImpl2 != null) {
            return 1;
        }
        if (mediaItemImpl2 == null && mediaItemImpl1 != null) {
            return -1;
        }
        return -normalizeName(mediaItemImpl1.getTitle()).compareTo(normalizeName(mediaItemImpl2.getTitle()));
    }

    /**
     * Asks App.pinnedStore for a custom order before looking at names; the normalized names decide
     * only when the store has none.
     */
    private static int compareEntryNames(MediaItem mediaItem, MediaItem mediaItem2) {
        if (mediaItem == null && mediaItem2 == null) {
            return 0;
        }
        if (mediaItem == null && mediaItem2 != null) {
            return 1;
        }
        if (mediaItem2 == null && mediaItem != null) {
            return -1;
        }
        // -2 means no custom order applies, so fall back to the names
        int customOrder = App.pinnedStore.compare(mediaItem, mediaItem2);
        // A store result of 1 becomes -1 here, so under DESC the first entry sorts earlier, and
        // any other order flips it back.
        if (customOrder != -2) {
            return -customOrder;
        }
        return -normalizeName(mediaItem.getName()).compareTo(normalizeName(mediaItem2.getName()));
    }

    private static int compareFolderNames(FolderItem fileInfo, FolderItem fileInfo2) {
        if (fileInfo == null && fileInfo2 == null) {
            return 0;
        }
        if (fileInfo == null && fileInfo2 != null) {
            return 1;
        }
        if (fileInfo2 == null && fileInfo != null) {
            return -1;
        }
        return -normalizeName(fileInfo.getName()).compareTo(normalizeName(fileInfo2.getName()));
    }

    /**
     * Compares by getDateAccessed() and is used for SORTBY_DATEACCESS on items.
     */
    private static int compareItemSize(Playlist mediaItemImpl1, Playlist mediaItemImpl2) {
        if (mediaItemImpl1 == null && mediaItemImpl2 == null) {
            return 0;
        }
        if (mediaItemImpl1 == null && mediaItemImpl2 != null) {
            return 1;
        }
        if (mediaItemImpl2 == null && mediaItemImpl1 != null) {
            return -1;
        }
        // sortItems uses this for SORTBY_DATEACCESS; values 2000 and 1000 give -1, so the larger
        // getDateAccessed value comes first under DESC.
        return mediaItemImpl1.getDateAccessed() < mediaItemImpl2.getDateAccessed() ? 1 : mediaItemImpl1.getDateAccessed() > mediaItemImpl2.getDateAccessed() ? -1 : 0;
    }

    /**
     * Compares entries by getDateAccessed(), larger first; sortEntries uses it for
     * SORTBY_DATEACCESS.
     */
    private static int compareEntrySize(MediaItem mediaItem, MediaItem mediaItem2) {
        if (mediaItem == null && mediaItem2 == null) {
            return 0;
        }
        if (mediaItem == null && mediaItem2 != null) {
            return 1;
        }
        if (mediaItem2 == null && mediaItem != null) {
            return -1;
        }
        return mediaItem.getDateAccessed() < mediaItem2.getDateAccessed() ? 1 : mediaItem.getDateAccessed() > mediaItem2.getDateAccessed() ? -1 : 0;
    }

    /**
     * Compares by getAddTime(), newer first.
     */
    private static int compareItemDate(Playlist mediaItemImpl1, Playlist mediaItemImpl2) {
        if (mediaItemImpl1 == null && mediaItemImpl2 == null) {
            return 0;
        }
        if (mediaItemImpl1 == null && mediaItemImpl2 != null) {
            return 1;
        }
        if (mediaItemImpl2 == null && mediaItemImpl1 != null) {
            return -1;
        }
        return mediaItemImpl1.getAddTime() < mediaItemImpl2.getAddTime() ? 1 : mediaItemImpl1.getAddTime() > mediaItemImpl2.getAddTime() ? -1 : 0;
    }

    /**
     * Compares entries by getDateModified(), larger first; sortEntries uses it for
     * SORTBY_DATEMODIYI.
     */
    private static int compareEntryDate(MediaItem mediaItem, MediaItem mediaItem2) {
        if (mediaItem == null && mediaItem2 == null) {
            return 0;
        }
        if (mediaItem == null && mediaItem2 != null) {
            return 1;
        }
        if (mediaItem2 == null && mediaItem != null) {
            return -1;
        }
        return mediaItem.getDateModified() < mediaItem2.getDateModified() ? 1 : mediaItem.getDateModified() > mediaItem2.getDateModified() ? -1 : 0;
    }

    /**
     * Compares the dateModified field and is used for SORTBY_DATEMODIYI on folders.
     */
    private static int compareFolderSize(FolderItem fileInfo, FolderItem fileInfo2) {
        if (fileInfo == null && fileInfo2 == null) {
            return 0;
        }
        if (fileInfo == null && fileInfo2 != null) {
            return 1;
        }
        if (fileInfo2 == null && fileInfo != null) {
            return -1;
        }
        return fileInfo.dateModified < fileInfo2.dateModified ? 1 : fileInfo.dateModified > fileInfo2.dateModified ? -1 : 0;
    }

    /**
     * Compares by getDateAccessed() and is used for SORTBY_DATEACCESS on folders.
     */
    private static int compareFolderCount(FolderItem fileInfo, FolderItem fileInfo2) {
        if (fileInfo == null && fileInfo2 == null) {
            return 0;
        }
        if (fileInfo == null && fileInfo2 != null) {
            return 1;
        }
        if (fileInfo2 == null && fileInfo != null) {
            return -1;
        }
        return fileInfo.getDateAccessed() < fileInfo2.getDateAccessed() ? 1 : fileInfo.getDateAccessed() > fileInfo2.getDateAccessed() ? -1 : 0;
    }


    /**
     * Sorts media entries with no pinned or fixed-position stage, though SORTBY_NAME still
     * consults the store's custom order. Any sortOrder other than DESC, null included, negates the
     * field comparator, which also moves null entries to the front.
     */
    public static List<MediaItem> sortEntries(List<MediaItem> list, final SortMode sortMode, final SortOrder sortOrder) {
        Comparator comparator = new Comparator<MediaItem>() {
            @Override
            public int compare(MediaItem mediaItem, MediaItem mediaItem2) {
                if (sortMode == SortMode.SORTBY_DATEACCESS) {
                    // With DESC, access values 2000 and 1000 give -1, so the entry with 2000 comes
                    // first; any other order negates this to 1.
                    return sortOrder == SortOrder.DESC ? compareEntrySizePublic(mediaItem, mediaItem2) : -compareEntrySizePublic(mediaItem, mediaItem2);
                }
                if (sortMode == SortMode.SORTBY_DATEMODIYI) {
                    return sortOrder == SortOrder.DESC ? compareEntryDatePublic(mediaItem, mediaItem2) : -compareEntryDatePublic(mediaItem, mediaItem2);
                } else if (sortMode == SortMode.SORTBY_NAME) {
                    return sortOrder == SortOrder.DESC ? compareEntryNamesPublic(mediaItem, mediaItem2) : -compareEntryNamesPublic(mediaItem, mediaItem2);
                } else if (sortMode != SortMode.SORTBY_SIZE) {
                    // Any other mode, null included, makes all entries equal, and because
                    // Collections.sort is stable the list keeps its current order.
                    return 0;
                } else {
                    if (sortOrder == SortOrder.DESC) {
                        return compareEntryChildCountPublic(mediaItem, mediaItem2);
                    }
                    return -compareEntryChildCountPublic(mediaItem, mediaItem2);
                }
            }
        };
        // Any exception thrown while sorting, for example by a list that cannot be modified, is
        // swallowed, and the list is returned in whatever state the sort left it.
        try {
            Collections.sort(list, comparator);
        } catch (Exception ignored) {
        }
        return list;
    }

    /**
     * Elements must be non-null, because getId() is called on them before the null-aware helpers,
     * and exceptions from sorting reach the caller.
     */
    public static List<FolderItem> sortFolders(List<FolderItem> list, final SortMode sortMode, final SortOrder sortOrder) {

        // The pinned ids are read once, before sorting, so every comparison sees the same set.
        final List<Long> pinnedIds = App.pinnedStore.getPinnedFolderIds();
        Collections.sort(list, new Comparator<FolderItem>() {
            @Override
            public int compare(FolderItem fileInfo, FolderItem fileInfo2) {
                if (isSpecialPositionPublic(fileInfo) || isSpecialPositionPublic(fileInfo2)) {
                    // Any comparison that involves one of the fixed ids is settled by id alone:
                    // ids -3 and 12 give -1, so -3 sorts before 12 whatever its pin status or the
                    // sort order.
                    return fileInfo.getId() < fileInfo2.getId() ? -1 : 1;
                }

                // Pinned folders come before all others
                boolean z = pinnedIds.contains(fileInfo.getId());
                boolean z2 = pinnedIds.contains(fileInfo2.getId());
                // Pinned beats unpinned in both sort orders, because this check runs before the
                // order is applied; two pinned or two unpinned folders fall through to the mode.
                if (z && !z2) {
                    return -1;
                }
                if (!z && z2) {
                    return 1;
                }
                // Mode to comparator: DATEACCESS compares access time, DATEMODIYI compares
                // dateModified, SIZE compares getSize().
                if (sortMode == SortMode.SORTBY_DATEACCESS) {
                    if (sortOrder == SortOrder.DESC) {
                        return compareFolderCountPublic(fileInfo, fileInfo2);
                    }
                    return -compareFolderCountPublic(fileInfo, fileInfo2);
                } else if (sortMode == SortMode.SORTBY_DATEMODIYI) {
                    if (sortOrder == SortOrder.DESC) {
                        return compareFolderSizePublic(fileInfo, fileInfo2);
                    }
                    return -compareFolderSizePublic(fileInfo, fileInfo2);
                } else if (sortMode == SortMode.SORTBY_NAME) {
                    if (sortOrder == SortOrder.DESC) {
                        return compareFolderNamesPublic(fileInfo, fileInfo2);
                    }
                    return -compareFolderNamesPublic(fileInfo, fileInfo2);
                } else if (sortMode != SortMode.SORTBY_SIZE) {
                    return 0;
                } else {
                    if (sortOrder == SortOrder.DESC) {
                        return compareFolderDatePublic(fileInfo, fileInfo2);
                    }
                    return -compareFolderDatePublic(fileInfo, fileInfo2);

                }
            }
        });
        return list;
    }

    /**
     * Package-private pass-throughs: each forwards its arguments unchanged to the private method
     * of the same name without the Public suffix, and the anonymous comparators above call only
     * these.
     */
    static int compareFolderSizePublic(FolderItem fileInfo, FolderItem fileInfo2) {
        return compareFolderSize(fileInfo, fileInfo2);
    }

    static int compareFolderDatePublic(FolderItem fileInfo, FolderItem fileInfo2) {
        return compareFolderDate(fileInfo, fileInfo2);
    }

    static int compareFolderNamesPublic(FolderItem fileInfo, FolderItem fileInfo2) {
        return compareFolderNames(fileInfo, fileInfo2);
    }

    static int compareFolderCountPublic(FolderItem fileInfo, FolderItem fileInfo2) {
        return compareFolderCount(fileInfo, fileInfo2);
    }

    static int compareItemSizePublic(Playlist mediaItemImpl1, Playlist mediaItemImpl2) {
        return compareItemSize(mediaItemImpl1, mediaItemImpl2);
    }

    static int compareEntryDatePublic(MediaItem mediaItem, MediaItem mediaItem2) {
        return compareEntryDate(mediaItem, mediaItem2);
    }

    static boolean isSpecialPositionPublic(FolderItem folder) {
        return isSpecialPosition(folder);
    }

    static int compareItemDatePublic(Playlist mediaItemImpl1, Playlist mediaItemImpl2) {
        return compareItemDate(mediaItemImpl1, mediaItemImpl2);
    }

    static int compareEntryChildCountPublic(MediaItem mediaItem, MediaItem mediaItem2) {
        return compareEntryChildCount(mediaItem, mediaItem2);
    }

    static int compareItemNamesPublic(Playlist mediaItemImpl1, Playlist mediaItemImpl2) {
        return compareItemNames(mediaItemImpl1, mediaItemImpl2);
    }

    static int compareItemChildCountPublic(Playlist mediaItemImpl1, Playlist mediaItemImpl2) {
        return compareItemChildCount(mediaItemImpl1, mediaItemImpl2);
    }

    static int compareEntryNamesPublic(MediaItem mediaItem, MediaItem mediaItem2) {
        return compareEntryNames(mediaItem, mediaItem2);
    }

    static int compareEntrySizePublic(MediaItem mediaItem, MediaItem mediaItem2) {
        return compareEntrySize(mediaItem, mediaItem2);
    }

    /**
     * Sorts playlists in place. The "create new" entry comes first, then pinned ones, then the rest
     * by the chosen mode.
     */
    public static List<Playlist> sortItems(List<Playlist> list, final SortMode sortMode, final SortOrder sortOrder) {
        // Pin membership is tested against getId() of each item, so these keys must hold
        // the same values.
        final List<Long> pinnedKeys = App.pinnedStore.getPinnedPlaylistIds();
        // Elements must be non-null, since isCreateNew() and getId() are called on them before the
        // null-aware field comparators. Exceptions from sorting are not caught.
        Collections.sort(list, new Comparator<Playlist>() {
            @Override
            public int compare(Playlist mediaItem2, Playlist mediaItem22) {
                // The "create new" entry comes first.
                if (mediaItem2.isCreateNew()) {
                    // Two create-new entries compare equal and keep their relative order, and this
                    // rule ignores both pin status and sort order.
                    return mediaItem22.isCreateNew() ? 0 : -1;
                }
                if (mediaItem22.isCreateNew()) {
                    return 1;
                }
                // Pinned items come before all others
                boolean z = pinnedKeys.contains(mediaItem2.getId());
                boolean z2 = pinnedKeys.contains(mediaItem22.getId());
                if (z && !z2) {
                    return -1;
                }
                if (!z && z2) {
                    return 1;
                }
                // Mode mapping here: DATEACCESS compares getDateAccessed(), DATEMODIYI compares
                // getAddTime(), NAME compares titles and SIZE compares track counts.
                if (sortMode == SortMode.SORTBY_DATEACCESS) {
                    return sortOrder == SortOrder.DESC ? compareItemSizePublic(mediaItem2, mediaItem22) : -compareItemSizePublic(mediaItem2, mediaItem22);
                }
                if (sortMode == SortMode.SORTBY_DATEMODIYI) {
                    return sortOrder == SortOrder.DESC ? compareItemDatePublic(mediaItem2, mediaItem22) : -compareItemDatePublic(mediaItem2, mediaItem22);
                }
                if (sortMode == SortMode.SORTBY_NAME) {
                    return sortOrder == SortOrder.DESC ? compareItemNamesPublic(mediaItem2, mediaItem22) : -compareItemNamesPublic(mediaItem2, mediaItem22);
                }
                // Any other mode, null included, leaves playlists within a pin group in their
                // previous order.
                if (sortMode != SortMode.SORTBY_SIZE) {
                    return 0;
                }
                // Under DESC a playlist with 8 tracks precedes one with 3; any other order puts it
                // after.
                return sortOrder == SortOrder.DESC ? compareItemChildCountPublic(mediaItem2, mediaItem22) : -compareItemChildCountPublic(mediaItem2, mediaItem22);
            }
        });
        return list;
    }

}
