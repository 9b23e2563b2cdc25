package analytics

class RandomOrNoneFilter: (SpinMode) -> Boolean {
    override fun invoke(it: SpinMode): Boolean {
        // The flag must be exactly true; a null flag does not match.
        return it.state.flag == true
            || it.state.mode == SearchMode.RANDOM
            || it.state.mode == SearchMode.NONE
    }
}
