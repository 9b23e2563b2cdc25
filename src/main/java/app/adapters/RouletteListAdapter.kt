package app.adapters

import analytics.AppExtensions
import app.ads.RouletteWheelView
import app.roulette.data.RouletteEntity
import app.roulette.listeners.RouletteActionHandler
import app.roulette.listeners.RouletteCopyHandler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.activities.ListRouletteActivity

/**
 * Adapter for the roulette list. Each row is a swipe-reveal layout with edit and delete buttons,
 * and a small wheel preview of the entity's items.
 */
class RouletteListAdapter(
    val activity: ListRouletteActivity,
    val listener: RouletteActionHandler?,
    val dragCallback: ((RouletteEntity) -> Unit)?,
    val selectionListener: RouletteCopyHandler?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Items past index 199 stay in this list but are never bound, because getItemCount caps at
     * 200.
     */
    var items: ArrayList<RouletteEntity> = arrayListOf()

    val swipeStates = ViewBinderHelper().apply { setOpenOnlyOne(true) }

    /**
     * -1 means no row is recorded as open. ListItemSwipeListener keeps this in step with the rows.
     */
    var openPosition: Int = -1

    /**
     * Reselect the index by list item position
     */
    fun reindexItems() {
        // Makes each entity's indexRoulette match its list position. For example, the item now
        // third gets 2. Every item is reindexed, including those past the 200-row cap.
        items.forEachIndexed { position, entity ->
            entity.indexRoulette = position.toLong()
        }
    }

    /**
     * Returns the current list item count, capped at 200
     * @return The list item count
     */
    override fun getItemCount(): Int {
        return minOf(items.size, 200)
    }

    /**
     * Initializes item views.
     * @param holder The ViewHolder instance
     * @param position The current position
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always holds, since onCreateViewHolder only creates ItemViewHolder.
        val h = holder as ItemViewHolder

        // Binds the swipe layout to the state stored for this position
        val layout = h.swipeLayout
        // Swipe state is keyed by position string, not by entity, so after a move the state stays
        // with the slot. A recycled layout is registered only under the row it now shows.
        val id = position.toString()
        swipeStates.bind(layout, id)

        // Closes every row except the one that was left open
        if (openPosition != position) {
            swipeStates.closeLayout(position.toString())
        }

        h.titleText.text = items[position].title
        // Holders are recycled, so the old wheel is removed first. Otherwise the new row would
        // show two wheels.
        if (h.container.childCount > 0) {
            h.container.removeAllViews()
        }
        // A new wheel view is built on every bind from this entity's items.
        h.container.addView(RouletteWheelView(activity, items[position].items, true))

        // Icons are picked at bind time, so rows bound after a theme change follow the current
        // mode.
        if (AppExtensions.isDarkMode(activity)) {
            h.upButton.setImageResource(R.drawable.ic_up_dark)
            h.downButton.setImageResource(R.drawable.ic_down_dark)
        } else {
            h.upButton.setImageResource(R.drawable.ic_up)
            h.downButton.setImageResource(R.drawable.ic_down)
        }
    }

    /**
     * Initializes a ViewHolder instance based on [R.layout.item_roulette_list].
     * @param parent The parent ViewGroup instance
     * @param viewType The view type
     * @return The ViewHolder instance
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false leaves attaching the row to RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_roulette_list, parent, false)

        val holder: ItemViewHolder = ItemViewHolder(view).apply {
            container = view.findViewById(R.id.lnLayout)
            editButton = view.findViewById(R.id.imgEdit)
            deleteButton = view.findViewById(R.id.imgDelete)
            titleText = view.findViewById(R.id.tvTitle)
            upButton = view.findViewById(R.id.img_triangle)
            downButton = view.findViewById(R.id.imgBigCircle)
            subtitleText = view.findViewById(R.id.tvDuplicate)
            swipeLayout = view.findViewById(R.id.swipelayout)
            cardLayout = view.findViewById(R.id.ct_layout)
        }

        // 1 drags from the left edge, 2 from the right edge
        val dragEdge = if (AppExtensions.isRtlLayout(activity)) {
            1
        } else {
            2
        }
        holder.swipeLayout.dragEdge = dragEdge

        // Listeners are set once per holder, not per bind. They must take the row from the holder
        // when they fire, not from a captured position.
        holder.editButton.setOnClickListener(ToggleOnClickListener(this, holder))
        holder.deleteButton.setOnClickListener(ToggleOffClickListener(this, holder))
        holder.cardLayout.setOnClickListener(ItemSelectClickListener(this, holder))
        holder.subtitleText.setOnClickListener(ItemPositionClickListener(this, holder))
        holder.swipeLayout.setSwipeListener(ListItemSwipeListener(this, holder))

        return holder
    }

    /**
     * Binds the ViewHolder instance.
     * @property container The [R.id.lnLayout] view
     * @property editButton The [R.id.imgEdit] view
     * @property deleteButton The [R.id.imgDelete] view
     * @property titleText The [R.id.tvTitle] view
     * @property upButton The [R.id.img_triangle] view
     * @property downButton The [R.id.imgBigCircle] view
     * @property subtitleText The [R.id.tvDuplicate] view
     * @property swipeLayout The [R.id.swipelayout] view
     * @property cardLayout The [R.id.ct_layout] view
     */
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These are filled in onCreateViewHolder. Reading one before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var container: LinearLayout
        lateinit var editButton: ImageView
        lateinit var deleteButton: ImageView
        lateinit var titleText: TextView
        lateinit var upButton: ImageView
        lateinit var downButton: ImageView
        lateinit var subtitleText: TextView
        lateinit var swipeLayout: SwipeRevealLayout
        lateinit var cardLayout: ConstraintLayout
    }
}
