// Stand-in (stubs/) for androidx.room.RoomOpenDelegateMarker: the type a generated database returns from createOpenDelegate().
package androidx.room;

public interface RoomOpenDelegateMarker {}
