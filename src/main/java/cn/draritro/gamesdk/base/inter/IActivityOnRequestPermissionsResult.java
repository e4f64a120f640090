package cn.draritro.gamesdk.base.inter;

/**
 * The game's Activity forwards its permission results here.
 */
public interface IActivityOnRequestPermissionsResult {
    /**
     * The arrays are boxed, so the Activity's int[] results must be copied into an Integer[].
     */
    void onRequestPermissionsResult(Integer requestCode, String[] permissions, Integer[] grantResults);
}
