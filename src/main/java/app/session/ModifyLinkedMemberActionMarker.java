package app.session;

/** Marker type that selects the modify action's public constructor in NewLinkedMemberListFragmentDirections. */
public final class ModifyLinkedMemberActionMarker {
}
