package DialogInterfaceHolder;

// Only the parameter type of an unused private method (OfflineRecyclerViewAdapter); never used.
public final class Unused {
}
