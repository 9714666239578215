// Stand-in for GeckoLib 4's DataTicket: a typed key of an AnimationState's data.
package software.bernie.geckolib.constant.dataticket;

public final class DataTicket<D> {
}
