/*
 * Callback that receives an offering, picks the package matching the stored plan type and starts a
 * purchase of its product through the shared purchases instance. The result goes to a
 * PurchaseResultCallback built from the same plan type and manager. A null offering, or an
 * offering lacking the chosen package, ends the call quietly with no purchase.
 */
package analytics;

import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.models.StoreProduct;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PackagePurchaseAction implements Function1<Offering, Unit> {
    public final PlanType packageType;
    public final PurchaseManager purchaseManager;

    public PackagePurchaseAction(PlanType packageType, PurchaseManager purchaseManager) {
        this.packageType = packageType;
        this.purchaseManager = purchaseManager;
    }

    @Override
    public final Unit invoke(Offering offering) {
        if (offering == null) {
            return Unit.INSTANCE;
        }
        PlanType planType = this.packageType;
        int ordinal = planType.ordinal();
        StoreProduct product = null;
        // Ordinal 0 selects the monthly package, 1 the annual and 2 the lifetime; any other
        // ordinal throws NoWhenBranchMatchedException.
        if (ordinal == 0) {
            com.revenuecat.purchases.Package monthly = offering.getMonthly();
            if (monthly != null) {
                product = monthly.getProduct();
            }
        } else if (ordinal == 1) {
            com.revenuecat.purchases.Package annual = offering.getAnnual();
            if (annual != null) {
                product = annual.getProduct();
            }
        } else if (ordinal == 2) {
            com.revenuecat.purchases.Package lifetime = offering.getLifetime();
            if (lifetime != null) {
                product = lifetime.getProduct();
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // Reached when the offering has no package of the chosen kind.
        if (product == null) {
            return Unit.INSTANCE;
        }
        PurchaseManager manager = this.purchaseManager;
        PurchaseParams params = new PurchaseParams.Builder(manager.getService(), product).build();
        Purchases.Companion.getSharedInstance().purchase(params, new PurchaseResultCallback(planType, manager));
        return Unit.INSTANCE;
    }
}
