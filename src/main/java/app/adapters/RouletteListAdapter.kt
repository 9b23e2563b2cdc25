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
import com.chauthai.swipereveallayout.a_2
import com.chauthai.swipereveallayout.b_2
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.activities.ListRouletteActivity
import f.c_2

/**
 * Adapter for the roulette list. Each row is a swipe-reveal layout with edit and delete buttons,
 * and a small wheel preview of the entity's items.
 */
class RouletteListAdapter(
    val activity: ListRouletteActivity,
    val listener: RouletteActionHandler?,
    val dragCallback: c_2?,
    val selectionListener: RouletteCopyHandler?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Items past index 199 stay in this list but are never bound, because getItemCount caps at
     * 200.
     */
    var items: ArrayList<RouletteEntity> = arrayListOf()

    val swipeStates = b_2().apply { d = true }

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
            entity.indexRoulette = position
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
        // with the slot.
        val id = position.toString()
        if (layout.y < 2) {
            layout.requestLayout()
        }
        // A recycled layout may still be stored under its previous position's key. Dropping that
        // entry first leaves it registered only under the row it now shows.
        swipeStates.b.values.remove(layout)
        swipeStates.b[id] = layout
        layout.i = true
        layout.u.a()
        layout.setDragStateChangeListener(a_2(swipeStates, id, layout))
        if (!swipeStates.a.containsKey(id)) {
            swipeStates.a[id] = 0
            layout.e(false)
        } else {
            val state: Int = swipeStates.a[id]
            if (state != 0 && state != 1 && state != 4) {
                layout.f(false)
            } else {
                layout.e(false)
            }
        }
        layout.setLockDrag(swipeStates.c.contains(id))

        // Closes every row except the one that was left open
        if (openPosition != position) {
            val closeId = position.toString()
            synchronized(swipeStates.e) {
                swipeStates.a[closeId] = 0
                if (swipeStates.b.containsKey(closeId)) {
                    swipeStates.b[closeId].e(true)
                }
            }
        }

        h.titleText.text = items[position].title
        // Holders are recycled, so the old wheel is removed first. Otherwise the new row would
        // show two wheels.
        if (h.container.childCount > 0) {
            h.container.removeAllViews()
        }
        // A new wheel view is built on every bind from this entity's items.
        h.container.addView(RouletteWheelView(activity, items[position].items, null, 8))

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
     * Initializes a ViewHolder instance based on [R.layout.row_list].
     * @param parent The parent ViewGroup instance
     * @param viewType The view type
     * @return The ViewHolder instance
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false leaves attaching the row to RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_list, parent, false)

        val holder: ItemViewHolder = ItemViewHolder(view).apply {
            container = view.findViewById(R.id.container)
            editButton = view.findViewById(R.id.buttonEdit)
            deleteButton = view.findViewById(R.id.buttonDelete)
            titleText = view.findViewById(R.id.title_text)
            upButton = view.findViewById(R.id.top_arrow)
            downButton = view.findViewById(R.id.bottom_arrow)
            subtitleText = view.findViewById(R.id.subtitle_text)
            swipeLayout = view.findViewById(R.id.swipeLayout)
            cardLayout = view.findViewById(R.id.card)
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
        holder.editButton.setOnClickListener(ItemEditClickListener(this, holder))
        holder.deleteButton.setOnClickListener(ItemDeleteClickListener(this, holder))
        holder.cardLayout.setOnClickListener(ItemSelectClickListener(this, holder))
        holder.subtitleText.setOnClickListener(ItemPositionClickListener(this, holder))
        holder.swipeLayout.setSwipeListener(ListItemSwipeListener(this, holder))

        return holder
    }

    /**
     * Binds the ViewHolder instance.
     * @property container The [R.id.container] view
     * @property editButton The [R.id.buttonEdit] view
     * @property deleteButton The [R.id.buttonDelete] view
     * @property titleText The [R.id.title_text] view
     * @property upButton The [R.id.top_arrow] view
     * @property downButton The [R.id.bottom_arrow] view
     * @property subtitleText The [R.id.subtitle_text] view
     * @property swipeLayout The [R.id.swipeLayout] view
     * @property cardLayout The [R.id.card] view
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
