package app.loading;

public interface LoadingView2 {
    void showLoading(String title, String message);
}
